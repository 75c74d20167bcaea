/*
 * Data part of the version-check reply. UpdateHelper builds the dialog message from version_text
 * and version_size, and it uses version_url as the download address.
 */
package com.evvirix.app.update;

import com.evvirix.app.api.type.BaseType;

public class UpdateResponse extends BaseType{
    //新版本号
    private String version_num;
    //版本信息
    private String version_text;
    /**
     * The only int field; UpdateHelper reads neither this nor version_num.
     */
    private int version_status;
    //下载地址
    private String version_url;
    //包大小
    private String version_size;

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }

    public int getVersion_status() {
        return version_status;
    }

    public void setVersion_status(int version_status) {
        this.version_status = version_status;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    /**
     * Inserted unchanged into update_dlg_msg or update_dlg_msg_null, so it carries whatever units
     * the server writes.
     */
    public String getVersion_size() {
        return version_size;
    }

    public void setVersion_size(String version_size) {
        this.version_size = version_size;
    }
}
