/*
 * Response wrapping both contact lists in data; nothing here fills a list absent from the answer,
 * so it stays null rather than empty.
 */
package com.galtano.okay.data.dto;

import java.util.List;

/**
 * The contacts of a user, split into those usable for the asked area and the others.
 */
public class ContactBean extends Response {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<Contact> usableResult;
        private List<Contact> disableResult;

        public List<Contact> getUsableResult() { return usableResult; }

        public List<Contact> getDisableResult() { return disableResult; }
    }
}
