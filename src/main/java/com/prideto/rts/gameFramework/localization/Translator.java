/*
 * Loads the translated texts once, when the class is initialized, and formats them with
 * MessageFormat.
 */
package com.prideto.rts.gameFramework.localization;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Texts come from translations.properties beside this class; {0}, {1}... take the args.
 */
public final class Translator{
    static final Properties texts = new Properties();

    static{
        try(InputStream in = Translator.class.getResourceAsStream("translations.properties")){
            texts.load(in);
        }catch(IOException e){
            // A read failure makes class initialization fail, so every later use of Translator
            // fails too.
            throw new IllegalStateException(e);
        }
    }

    public static String translate(String key, Object... args){
        // A missing key is used as its own pattern, so translate("Attack Move") gives "Attack
        // Move".
        return MessageFormat.format(texts.getProperty(key, key), args);
    }
}
