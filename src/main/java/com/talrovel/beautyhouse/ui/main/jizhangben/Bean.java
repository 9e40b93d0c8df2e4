package com.talrovel.beautyhouse.ui.main.jizhangben;

import java.util.List;

/**
 * Holds a titled, dated group of named money entries, each held as strings.
 */
public class Bean {

    public String title;
    public String date;
    public List<TestBean>  testBeans;
    public static class TestBean{
        public String name;
        public String  money;
    }

}
