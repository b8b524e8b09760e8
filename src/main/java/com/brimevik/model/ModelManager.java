package com.brimevik.model;

/**
 * Process-wide holder of the one CommonServiceCallManager that every screen sends its requests
 * through.
 */
public class ModelManager {

    private static ModelManager instance;
    private final CommonServiceCallManager commonServiceCallManager = new CommonServiceCallManager();

    private ModelManager() {
    }

    public static synchronized ModelManager getInstance() {
        if (instance == null) {
            instance = new ModelManager();
        }
        return instance;
    }

    public CommonServiceCallManager getCommonServiceCallManager() {
        return commonServiceCallManager;
    }
}
