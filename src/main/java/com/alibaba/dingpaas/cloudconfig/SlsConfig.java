/*
 * Names the SLS log destination returned in GetSlsConfigRsp: the service endpoint, the project and
 * the logstore, all as plain strings.
 */
package com.alibaba.dingpaas.cloudconfig;

public final class SlsConfig {
    /**
     * SLS服务地址
     */
    public String endpoint;
    /**
     * SLS项目名
     */
    public String project;
    /**
     * SLS Logstore名
     */
    public String logStore;

    /**
     * Arguments go in endpoint, project, logStore order, and all are String, so the compiler
     * cannot catch a swap.
     */
    public SlsConfig(
            String endpoint,
            String project,
            String logStore) {
        this.endpoint = endpoint;
        this.project = project;
        this.logStore = logStore;
    }

    /**
     * Every field defaults to an empty string, so an unset destination is empty rather than null.
     */
    public SlsConfig() {
        endpoint = "";
        project = "";
        logStore = "";
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getLogStore() {
        return logStore;
    }

    public String getProject() {
        return project;
    }

    @Override
    public String toString() {
        return "SlsConfig{" +
                "endpoint=" + endpoint +
                ",project=" + project +
                ",logStore=" + logStore +
                "}";
    }
}
