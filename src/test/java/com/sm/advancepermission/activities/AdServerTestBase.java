package com.sm.advancepermission.activities;



import com.sm.advancepermission.TestHost;
import com.sm.advancepermission.datalayers.storage.AppPref;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import permission.dialog.AppConfig;
import stubs.server.StubServer;

/** Base of the server-ad screen tests: stand-in servers running, ad cache in a temp folder, consent given. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdServerTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected StubServer server;
    protected final AppPref pref = AppPref.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void startServers() throws Exception {
        server = TestHost.startServers();
        AppConfig.dataDirectory = tmp.getRoot().getPath();
        pref.setValue("ADS_CONSENT_SET_KEY", true);
    }

    /** Stores an ad answer with ads of these names (store link market://details?id=NAME) as the cached one. */
    protected static void cacheAds(String... names) throws Exception {
        StringBuilder ads = new StringBuilder();
        for (String name : names) {
            ads.append(ads.length() == 0 ? "" : ",").append("{\"appName\":\"").append(name)
                    .append("\",\"playStoreUrl\":\"market://details?id=").append(name).append("\"}");
        }
        cache("{\"data\":[{\"adsOfThisCategory\":[" + ads + "]}]}");
    }

    protected static void cache(String json) throws Exception {
        Files.writeString(new File(AppConfig.dataDirectory, AppConfig.AD_DATA_FILE_KEY).toPath(), json);
    }
}
