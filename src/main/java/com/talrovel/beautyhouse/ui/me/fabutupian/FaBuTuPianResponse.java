/*
 * Reply to the gallery post; commit() reads the status and info inherited from BaseResponse.
 */
package com.talrovel.beautyhouse.ui.me.fabutupian;

import com.talrovel.beautyhouse.base.BaseResponse;

public class FaBuTuPianResponse extends BaseResponse{
}
