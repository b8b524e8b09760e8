// Stand-in for the wallet back end: the answers for P4 + P5 send money.
package com.brimevik.stub.walletapi;

final class SendMoneyRoutes {

    private SendMoneyRoutes() {
    }

    static void register(WalletApiServer server) {
    }
}
