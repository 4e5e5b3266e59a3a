/*
 * Stand-in for the host SDK (package com.quicksdk): the channel parameters, read from
 * app_config.properties in stubs/.
 */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

    private static AppConfig instance;
    private final Properties properties = new Properties();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            try (InputStream in = AppConfig.class.getResourceAsStream("/app_config.properties")) {
                instance.properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String getConfigValue(String key) {
        return properties.getProperty(key);
    }
}
