// Stand-in for the LiveChat in-app chat SDK (not served by any reachable registry): only the members this app calls.
package com.livechatinc.inappchat;

/** The kinds of chat window error; the plain chat window, which loads nothing, reports none. */
public enum ChatWindowErrorType {
}
