/*
 * Request body for the version check: UpdateHelper puts the installed versionCode, as a string,
 * into version_num. version_type keeps its preset value unless its setter replaces it.
 */
package com.evvirix.app.update;

import com.evvirix.app.api.type.BaseType;

public class UpdateRequest extends BaseType {

    private String version_type = "2";

    //当前版本
    private String version_num;

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }
}
