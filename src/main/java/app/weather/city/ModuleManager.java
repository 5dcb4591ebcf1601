/*
 * Creates a shared CityInfoRepository and LocationHolder on first request, initialising each one
 * and recording it in a static module list. initProcess stores a tag and calls initModules, which
 * runs CoreInitializer before both getters, so later getter calls reuse the same instances.
 */
package app.weather.city;

import app.module.Module;
import app.ui.statusbar.CoreInitializer;
import core.app.main.process.ProcessInfo;
import app.weather.city.location.LocationHolder;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * module manager.
 */
public final class ModuleManager{
	public static final Boolean DEBUG = Boolean.FALSE;
	/**
	 * Each registerModule call appends here without checking for duplicates.
	 */
	public static List<Module> modules = new ArrayList<Module>();
	
	public static CityInfoRepository store = null;
	public static LocationHolder locationHolder = null;

	public static String moduleTag = "";
	
	public static CityInfoRepository getStore() {
		if (store == null) {
			store = new CityInfoRepository();
			
			registerModule(store);
		}
		
		return store;
	}
	
	public static LocationHolder getLocationHolder() {
		if (locationHolder == null) {
			locationHolder = new LocationHolder();
			
			registerModule(locationHolder);
		}
		
		return locationHolder;
	}
	
	/**
	 * register module.
	 * @param m
	 */
	public static void registerModule(Module m) {
		// init runs before add, so a module whose init throws is never listed.
		m.init();
		modules.add(m);
	}
	
	/**
	 * initialize modules.
	 * @param context
	 */
	public static void initModules(Context context) {
		CoreInitializer.init(context);

		getStore();
		getLocationHolder();
	}
	
	/**
	 * initialize modules for the process.
	 * @param context
	 * @param tag
	 */
	public static void initProcess(Context context, String tag) {
		String processName = ProcessInfo.INSTANCE.getProcessName();
		if (DEBUG) {
			Log.d("ModuleMgr", "Module---processName--->" + processName);
		}

		// The tag is stored before any module is created.
		moduleTag = tag;
		initModules(context);
	}
}
