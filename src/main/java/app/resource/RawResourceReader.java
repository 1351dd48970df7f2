/*
 * Reads a raw resource, identified by resId, as UTF-8 text into a single string, line by line.
 */
package app.resource;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class RawResourceReader {
	/**
	读取resource/raw目录下的文件
	 */
	public static String readRawResource(Context context, final int resId){
		String result = "";
		try{
			final InputStream inputStream = context.getResources().openRawResource(resId);
			if (inputStream != null){
				final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
				final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String nextLine;
				while ((nextLine = bufferedReader.readLine()) != null){
					// readLine strips line terminators, so each line gets a '\n' appended and any
					// \r\n endings become \n. A non-empty resource therefore ends with a newline.
					result += nextLine;
					result += '\n';
				}
				inputStream.close();
			}
		} catch (Exception e){
			// Any failure, such as an unknown resId, is printed, and the text read so far is
			// returned (empty if nothing was read).
			e.printStackTrace();
		}
		return result;
	}
}
