/*
 * Same shape as TopDialogToVideoEvent minus typeid02: a father string, one typeid and an isSelect
 * flag, all public.
 */
package com.talrovel.beautyhouse.event;

import com.privarex.library.base.bean.Event;

 public class TopDialogToVideoEvent02 extends Event {
     public String father;
     public int typeid;
     public boolean isSelect;

     public TopDialogToVideoEvent02(String father, int typeid, boolean isSelect) {
         this.father = father;
         this.typeid = typeid;
         this.isSelect = isSelect;
     }
 }
