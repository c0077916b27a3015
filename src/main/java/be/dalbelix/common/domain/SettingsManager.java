/*
 * Declares a settings store keyed by strings that reads and writes string, int and boolean values,
 * plus methods for adding default Properties and restoring defaults.
 */
package be.dalbelix.common.domain;

import java.util.Properties;

public interface SettingsManager
{
   public void addDefaultProperties (Properties prop);
   
   public boolean getBoolProperty (String key);
   
   public int getIntegerProperty (String key);
   
   public String getProperty (String key);
   
   public void restoreDefault ();
   
   public void setProperty (String key, boolean bool);
   
   public void setProperty (String key, int intValue);
   
   public void setProperty (String key, String value);
}
