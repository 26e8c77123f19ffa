/*
 * Response holding the basket as a list of items, each with an id, a count, a checked flag and the
 * recyclable, which uses the type from WastrelOrderDetail. Items are Serializable so they can go
 * into an Intent or Bundle, and the nested recyclable type must be Serializable too or writing one
 * fails.
 */
package com.galtano.okay.data.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The user's recycling basket: recyclables with the number to hand in.
 */
public class BasketBean extends Response {
    private List<DataEntity> data;

    public List<DataEntity> getData() { return data; }

    public static class DataEntity implements Serializable {
        private String id;
        private int number;
        private boolean checked;
        private WastrelOrderDetail.DataEntity.ChildOrdersEntity.RecyclingMaterialEntity recyclingMaterial;

        public String getId() { return id; }

        public int getNumber() { return number; }

        public void setNumber(int number) { this.number = number; }

        public boolean getChecked() { return checked; }

        /**
         * Same value as getChecked; both names exist so either getter convention finds the flag.
         */
        public boolean isChecked() { return checked; }

        public void setChecked(boolean checked) { this.checked = checked; }

        public WastrelOrderDetail.DataEntity.ChildOrdersEntity.RecyclingMaterialEntity getRecyclingMaterial() { return recyclingMaterial; }
    }
}
