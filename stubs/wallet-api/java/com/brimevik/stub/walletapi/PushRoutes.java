// Stand-in for the wallet back end: the answers for P12 push and the watch.
package com.brimevik.stub.walletapi;

final class PushRoutes {

    private PushRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
