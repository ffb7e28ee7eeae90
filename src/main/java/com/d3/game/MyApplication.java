/*
 * Installs Helper with this application right after the base context is attached, which happens
 * before Application onCreate.
 */
package com.d3.game;

import android.app.Application;
import android.content.Context;

import com.secneo.mmb.Helper;

public class MyApplication extends Application
{

	@Override
	  protected void attachBaseContext(Context base)
	  {
	    super.attachBaseContext(base);
	    Helper.install(MyApplication.this);
	    
	  }
}
