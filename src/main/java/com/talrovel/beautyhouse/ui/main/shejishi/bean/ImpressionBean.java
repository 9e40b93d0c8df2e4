package com.talrovel.beautyhouse.ui.main.shejishi.bean;

import com.talrovel.beautyhouse.base.BaseResponse;

import java.util.List;

/**
 * Reply of POST /api/Wordmouth/impression: what a designer review form shows, for the design stage
 * and the construction stage: the contract note, the text hint, the example image and the tags.
 */
public class ImpressionBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String design_contract;
        private String design_describe;
        private String design_example;
        private String construction_contract;
        private String construction_describe;
        private String construction_example;
        private List<DesignBean> design;
        private List<ConstructionBean> construction;

        public String getDesign_contract() {
            return design_contract;
        }

        public String getDesign_describe() {
            return design_describe;
        }

        public String getDesign_example() {
            return design_example;
        }

        public String getConstruction_contract() {
            return construction_contract;
        }

        public String getConstruction_describe() {
            return construction_describe;
        }

        public String getConstruction_example() {
            return construction_example;
        }

        public List<DesignBean> getDesign() {
            return design;
        }

        public List<ConstructionBean> getConstruction() {
            return construction;
        }

        public static class DesignBean {

            private String id;
            private String name;
            /**
             * Local flag: whether the user picked this tag. Not sent by the server.
             */
            private boolean click;

            public DesignBean(String id, String name, boolean click) {
                this.id = id;
                this.name = name;
                this.click = click;
            }

            public String getName() {
                return name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }

        public static class ConstructionBean {

            private String id;
            private String name;
            /**
             * Local flag: whether the user picked this tag. Not sent by the server.
             */
            private boolean click;

            public ConstructionBean(String id, String name, boolean click) {
                this.id = id;
                this.name = name;
                this.click = click;
            }

            public String getName() {
                return name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
