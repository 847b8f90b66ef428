/*
 * Request for creating a class, carrying its title and the creator's nickname; both fields are
 * public and printed by toString in that order.
 */
package com.alibaba.dingpaas.sceneclass;

public final class CreateClassReq {
    /**
     * Class title.
     */
    public String title;
    /**
     * Create user name.
     */
    public String createNickname;

    public CreateClassReq(
            String title,
            String createNickname)
    {
        this.title = title;
        this.createNickname = createNickname;
    }

    /**
     * Both strings default to empty, giving CreateClassReq{title=,createNickname=} from toString.
     */
    public CreateClassReq() {
        this.title = "";
        this.createNickname = "";
    }

    public String getCreateNickname() {
        return createNickname;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "CreateClassReq{" +
                "title=" + title +
                ",createNickname=" + createNickname +
        "}";
    }
}
