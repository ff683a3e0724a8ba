/*
 * Copies the body of the response at a URL into a local file, blocking the calling thread until
 * the stream ends. The data is read in 1 MB chunks and each chunk is written straight out.
 * Failures are printed and the method returns normally, so the caller cannot tell success from
 * failure by the return.
 */
package com.alrevel.mdasist.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

    public static void download(String url, File file) {
        URL address = null;
        try {
            address = new URL(url);
            //get url connection
            HttpURLConnection connection = (HttpURLConnection) address.openConnection();
            //connect
            connection.connect();
            //get inputstream
            InputStream in = connection.getInputStream();
            //prepare output stream
            FileOutputStream fos = new FileOutputStream(file);

            // read() returns -1 at end of stream, which ends the loop; a 0 return would also end
            // it.
            int length = 0;
            //get content length
            connection.getContentLength();
            //fetch 1mb
            byte[] buffer = new byte[1024 * 1024];
            //iterate document
            while ((length = in.read(buffer)) > 0) {
                // Only the bytes filled by this read are written; the rest of the buffer may still
                // hold earlier data.
                fos.write(buffer, 0, length);
            }

            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
