// Stand-in for the wallet back end: the answers for P10 + P11 settings and visual search.
package com.brimevik.stub.walletapi;

final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
