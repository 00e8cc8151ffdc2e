/*
 * Holds one shared Gson configured for the app's JSON. The manager instance is created eagerly,
 * while the Gson itself is built on the first getGson call and returned unchanged after that.
 */
package com.wellador.org.ff.experience.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellador.org.ff.http.converter.DateAdapter;
import com.wellador.org.ff.http.converter.IntegerAdapter;
import com.wellador.org.ff.http.converter.LongAdapter;
import com.wellador.org.ff.http.converter.StringAdapter;

import java.util.Date;

/**
 * @describe : 注册单例的Gson来进行解析
 */
public class GsonManager {
  private static GsonManager instance =new GsonManager();
  private Gson gson;
  private GsonManager(){};

  public static GsonManager getInstance(){
    return instance;
  }

  public Gson getGson(){
    if (gson==null){
      // Custom adapters are registered for boxed Integer, Long, Date and String, so those types
      // are read and written through these adapters.
      gson=new GsonBuilder()
              .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.000+0000")
              .registerTypeAdapter(Integer.class,new IntegerAdapter())
              .registerTypeAdapter(Long.class,new LongAdapter())
              .registerTypeAdapter(Date.class,new DateAdapter())
              .registerTypeAdapter(String.class,new StringAdapter())
              .create();
    }
    return gson;
  }
}
