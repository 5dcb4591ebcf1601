/*
 * Reads a level number once from a file through FileReader2 and VersionTable and keeps it in a
 * lazily created singleton; getLevel returns it, or 0 when the buffer is null.
 */
package app.analytics.debug;

import app.files.FileReader2;
import app.support.table.VersionTable;
import app.util2.NibbleSwap;

import android.content.Context;

import java.nio.ByteBuffer;

public class ProcessLevelCache {
	

	   public static final String fileName;
	   
	   public static ProcessLevelCache instance;
	    
	   public int level = 0;

	   public ProcessLevelCache(Context context) {
	       ByteBuffer buffer = FileReader2.readBuffer(context, fileName);
	       if(buffer != null) {
	           this.level = VersionTable.parse(buffer).getVersion();
	       }
	   }

	   /**
	    * The context is used only by the call that creates the instance; later calls return the
	    * cached level.
	    */
	   public static ProcessLevelCache getInstance(Context context) {
	       if(instance == null) {
	           synchronized(ProcessLevelCache.class) {
	               if(instance == null) {
	                   instance = new ProcessLevelCache(context);
	               }
	           }
	       }

	       return instance;
	   }

	   public static int getLevel(Context context) {
	       return getInstance(context).level;
	   }

	   static {
	       fileName = NibbleSwap.swapNibblesToString(new byte[]{});
	   }
}
