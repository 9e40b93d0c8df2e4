/*
 * Plain data holder for a titled, dated entry and its list of named money amounts.
 */
package com.example.administrator.myapplication.ui.main.jizhangben;

import java.util.List;

public class Bean {
    public String title ;
    public String date ;

    public List<TestBean> testBeans ;

    public static class TestBean{
        public String name ;
        public String money ;
    }
}
