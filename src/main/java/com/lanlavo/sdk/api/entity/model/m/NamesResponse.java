/*
 * Reply data holding the names as a list of strings; the list is null when the reply has none.
 */
package com.lanlavo.sdk.api.entity.model.m;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

import java.util.List;

public class NamesResponse extends BaseEntity {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
