/*
 * Wraps a fixed integer channel id. getValue always returns 13600000, and ForgetPasswordActivity
 * puts that value into its background-image URLs.
 */
package com.brimevik.view.activity;

public final class ChannelID {

    public final int channel;
    public ChannelID(int channel) {
        this.channel = channel;
    }


    public int getchannelID() {
        return channel;
    }

    public static ChannelID getValue() {
        ChannelID channelClass = new ChannelID(13600000);
        return channelClass;
    }
    public static void main(String[] args) {
        ChannelID channelid = getValue();
        System.out.println(channelid.getchannelID());

    }
}
