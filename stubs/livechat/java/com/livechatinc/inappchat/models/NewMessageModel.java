// Stand-in for the LiveChat in-app chat SDK (not served by any reachable registry): only the members this app calls.
package com.livechatinc.inappchat.models;

/** A message the chat service delivers; the plain chat window receives none. */
public class NewMessageModel {
}
