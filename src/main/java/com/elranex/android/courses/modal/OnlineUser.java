/*
 * Describes one user's presence record: the name, picture, platform, online, id, mobile, interact
 * and chat_block strings plus a long time value. The full constructor sets every field at once,
 * while the empty constructor leaves every string null and time at zero. Each value has a getter
 * and none has a setter, so a built record cannot be changed through this class.
 */
package com.elranex.android.courses.modal;

public class OnlineUser {
    private String name;
    private String profile_picture;
    private String platform;
    private String online;
    private String id;
    private String mobile;
    private String interact;
    /**
     * The only non-string field; it stays 0 when the empty constructor is used.
     */
    private long time;
    private String chat_block;

    public OnlineUser(String name, String profile_picture, String platform, String online, String id, String mobile, String interact, long time, String chat_block) {
        this.name = name;
        this.profile_picture = profile_picture;
        this.platform = platform;
        this.online = online;
        this.id = id;
        this.mobile = mobile;
        this.interact = interact;
        this.time = time;
        this.chat_block = chat_block;
    }

    public OnlineUser() {
    }

    public String getName() {
        return name;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getPlatform() {
        return platform;
    }

    public String getOnline() {
        return online;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInteract() {
        return interact;
    }

    public long getTime() {
        return time;
    }

    public String getChat_block() {
        return chat_block;
    }
}
