/*
 * One category group: an id, its display name and its child types.
 */
package com.example.administrator.myapplication.ui.main.meituku.bean;

import java.util.List;

public class SpacalTypeData {

    public int id;
    public String dict_name;
    public List<TypeData> next_list;

}
