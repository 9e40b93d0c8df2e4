/*
 * Holds one category entry: an id, a name and its child TypeData list.
 */
package com.talrovel.beautyhouse.ui.main.meituku.bean;

import java.util.List;

public class SpacalTypeData {

    public int id;
    public String dict_name;
    public List<TypeData> next_list;

}
