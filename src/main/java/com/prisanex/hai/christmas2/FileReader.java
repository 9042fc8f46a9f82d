/*
 * FileHandle whose read() opens the path from the stored Context's assets and skips skipBytes
 * leading bytes before returning the stream.
 */
package com.prisanex.hai.christmas2;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class FileReader extends FileHandle {
	private String mFilePath;
	private Context mContext;
	private int skipBytes ;
	public FileReader(String filePath, Context context, int skipBytes) {
		super(filePath);
		mFilePath = filePath;
		mContext = context;
		this.skipBytes = skipBytes;
	}
	
	@Override
	public InputStream read() {
		InputStream stream = null;
		try {
			// If opening fails, the error is printed and null is returned.
			stream = mContext.getAssets().open(mFilePath);		
			stream.skip(skipBytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stream;
	}
	
}
