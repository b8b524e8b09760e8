// Stand-in for the wallet back end: the answers shared by every part (the images the app shows).
package com.brimevik.stub.walletapi;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

final class CommonRoutes {

    private CommonRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/mobilewallet/GetImage", call -> {
            // The profile picture the user uploaded (SettingsRoutes keeps it), until then the placeholder.
            String uploaded = call.account.getJSONObject("settings").optString("profileImage");
            return call.param("profile").equals(call.account.getJSONObject("user").getString("customerId")) && !uploaded.isEmpty()
                    ? Base64.getMimeDecoder().decode(uploaded) : placeholderPng();
        });
        server.on("/Prod/GetImage", call -> placeholderPng());
        server.on("/Handlers/ImageHandler.ashx", call -> placeholderPng());
        server.on("/mobilewallet/GetWalletLogo", call -> placeholderPng());
    }

    /** A plain solid image: the stand-in has no artwork. */
    static byte[] placeholderPng() throws Exception {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, new Color(40, 90, 160).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
