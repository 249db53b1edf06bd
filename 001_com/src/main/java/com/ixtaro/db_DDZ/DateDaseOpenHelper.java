/*
 * Opens the app's local SQLite database through SQLiteOpenHelper, which calls onCreate only when
 * the database file does not exist yet to build the account table of id, type, user name and
 * password.
 */
package com.ixtaro.db_DDZ;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brinoto.others.myLog;

public class DateDaseOpenHelper extends SQLiteOpenHelper {
	//数据库的名称
	private static final String DBNAME = "YKDDZ_1.db";
	//数据库的版本号
	private static final int  version = 2;
	
	//构造函数，参数为上下文Context
	public DateDaseOpenHelper(Context content) {
		//第一个参数为上下文
		//第二个是数据库的名称
		//第三个是用来结果集的游标工厂， 这里传入 null
		//第四个是被用来决定使用数据库的版本号
		super(content, DBNAME,null,version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE account(personid integer primary key autoincrement,type integer,usename TEXT,password TEXT)";
		db.execSQL(sql);
		myLog.i("z", "----DateDaseOpenHelper-----onCreate----->>>");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
