/*
 * Robolectric tests for the gallery form: a full send, a camera result that arrives after the
 * activity is recreated, and a repeated album pick of one large file. Each test starts the forms
 * server and logs in itself, since the class has no shared setup. Category rows that the pickers
 * offer are saved straight into the local database before the form is built.
 */
package com.talrovel.beautyhouse.ui.me.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.kongjian.bean.KongJianTypeData;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.TwoZuoPinTypeData;
import com.talrovel.beautyhouse.ui.me.FormsServer;
import com.talrovel.beautyhouse.ui.me.fabutupian.FaBuTuPianActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A gallery picture set with its style, space and description is sent, and the form closes. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPublishTest {

    @Test
    public void aPictureSetIsSentWithItsStyleAndSpace() throws Exception {
        FormsServer.start();
        FormsServer.login();
        TwoZuoPinTypeData style = new TwoZuoPinTypeData();
        style.fatherName = "风格";
        style.id = 4;
        style.dict_name = "北欧";
        // This row and the space row below are saved before the form is built, so each picker has
        // an entry at index 0. This style row sits under the style parent name.
        DBHelper.db.save(style);
        KongJianTypeData space = new KongJianTypeData();
        space.id = 3;
        space.dict_name = "客厅";
        DBHelper.db.save(space);
        final Activity form = Robolectric.buildActivity(FaBuTuPianActivity.class).setup().get();

        form.findViewById(R.id.addpic_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        final RecyclerView pictures = form.findViewById(R.id.recycleview);
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        // Index 0 chooses the rows saved above, so the style becomes name 北欧 with id 4.
        FormsServer.pick(form, R.id.fengge_ll, 0);
        FormsServer.pick(form, R.id.kongjian_ll, 0);
        ((EditText) form.findViewById(R.id.shuoming_et)).setText("客厅一角");
        form.findViewById(R.id.commit_btn).performClick();

        // The chosen style's name is the field's text, while its id 4 is kept as the hint. Both
        // are checked before waiting for the send to finish.
        assertEquals("北欧", ((TextView) form.findViewById(R.id.fengge_tv)).getText().toString());
        assertEquals("4", ((TextView) form.findViewById(R.id.fengge_tv)).getHint().toString());
        FormsServer.waitFor(form::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoTakenWhileTheFormWasRecreatedIsAdded() throws Exception {
        FormsServer.start();
        FormsServer.login();
        // The controller is kept, not just the activity, so the same form can be recreated below.
        ActivityController<FaBuTuPianActivity> controller = Robolectric.buildActivity(FaBuTuPianActivity.class).setup();
        controller.get().findViewById(R.id.addpic_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takecamera_tv).performClick();

        // The camera request was started by the old instance, but its result is delivered to the
        // recreated one.
        controller.recreate();
        // The camera result carries no data intent, only the request code and RESULT_OK.
        shadowOf(controller.get()).callOnActivityResult(FaBuTuPianActivity.REQUEST_CODE_CAMERA, Activity.RESULT_OK, null);

        // Two items is the same count a single album pick gives in the first test, so the photo
        // was added after recreation.
        assertEquals(2, ((RecyclerView) controller.get().findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void aLargePicturePickedAgainIsAddedOnce() throws Exception {
        FormsServer.start();
        FormsServer.login();
        // The folder and file persist under target and are written again on each run.
        File folder = new File("target/picker-large");
        folder.mkdirs();
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        // The fixed seed makes the noisy 400x400 image the same on every run. Random pixels keep
        // the PNG from compressing small.
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", new File(folder, "large.png"));
        // The property is set before the form is built, and it points at the folder holding the
        // large file.
        System.setProperty("picker.dir", folder.getAbsolutePath());
        Activity form = Robolectric.buildActivity(FaBuTuPianActivity.class).setup().get();

        for (int pick = 0; pick < 2; pick++) {
            form.findViewById(R.id.addpic_tv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
            // Idling after each pick lets the first pick finish before the second one starts.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Two items after two picks of the same file matches the count a single pick gives above,
        // so the second pick added nothing.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }
}
