/*
 * On launch it checks a private preference flag. If the flag is set, it opens the named activity
 * straight away. If not, it shows a progress dialog that cannot be cancelled, extracts the bundled
 * data.zip asset into a folder under external storage on a worker thread, then opens the activity.
 * The flag is the only state kept between launches, and it is written only after a successful
 * extraction.
 */
package com.example.unzip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String targetDirectory="/Android/data/com.LanviRen.buildaclan";
		StartToUnzip("com.unity3d.player.UnityPlayerActivity",targetDirectory);
	}
	
	/**
	 * The class name is resolved in this app's own package, and the target directory is appended
	 * to the external storage root.
	 */
	public void StartToUnzip(String classname, String targetDirectory){
		// 目标解压路径
		final String OUTPUT_DIRECTORY = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + targetDirectory;

		// The worker thread writes to this same file and key after extraction.
		final SharedPreferences sp = this.getSharedPreferences("sp_demo",Activity.MODE_PRIVATE);

		ProgressDialog dialog = new ProgressDialog(this);
		
		// A missing key reads as false, so the first launch extracts.
		if (sp.getBoolean("isUnzip", false)) {

		    Log.e("已经解压","isUnzip");
		    
			// 直接执行启动游戏逻辑
			Intent localIntent = new Intent();
			localIntent.setClassName(this,classname);
			startActivity(localIntent);
			
			// Closing this activity keeps it off the back stack, so Back does not return to it.
			finish();
			
		} else {

			dialog.setTitle("提示");
			dialog.setMessage("正在解压文件，请稍后！");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			
            new Thread()
			{
				public void run() {

					try {
						// The flag is set only if unZip returns without an IOException.
						UnzipAssets.unZip(MainActivity.this,"data.zip" , OUTPUT_DIRECTORY, false);
						// 解压缩成功
						// 获取编辑器
						SharedPreferences.Editor edit = sp.edit();
						// 存入一个值，和解压缩成功的标记
						edit.putBoolean("isUnzip", true);
						// 提交数据
						edit.commit();
						
					} catch (IOException e) {
						e.printStackTrace();
						// The game is not opened on missing data; the next launch extracts again.
						dialog.cancel();
						finish();
						return;
					}
					
					// 去掉窗口
					dialog.cancel();
					Log.e("MainActivity", "当前线程"+Thread.currentThread().getName());
					
					// The target activity starts only once extraction succeeded.
					Intent localIntent = new Intent();
					localIntent.setClassName(MainActivity.this, classname);
					startActivity(localIntent);
					
					finish();
				}

			}.start();
		}
	}
	
}
