package com.lanveto.schemas.pdtec;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Plain HTTP calls to an iCE vault. Every request must return the expected HTTP code and an
 * ice_status header of exactly "ok"; otherwise an Exception is thrown.
 */
public class VaultConnector {
    /**
     * Get size of the current iCEVault file.
     * 
     * @param iceVaultUrlWithSize
     * @return Size of iCEVault file in bytes.
     */
    public static long getVaultFileSize(String iceVaultUrlWithSize) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(iceVaultUrlWithSize).openConnection();

        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        connection.setDoOutput(false);

        int status = connection.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            testStatus(connection, "File size");

            // The size arrives as a header, not in the body. A non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            String sizeHeaderValue = connection.getHeaderField("ice_size");
            if (sizeHeaderValue == null) {
                throw new Exception("Couldn't find size header field in 'get file size' response.");
            }

            // closing connection
            connection.disconnect();
            return Long.parseLong(sizeHeaderValue);
        } else {
            String msg = connection.getResponseMessage();
            throw new Exception("Server returned [" + status + " " + msg + "]. Getting file size is not possible.");
        }
    }

    /**
     * A missing header reads as null and fails the check as well; the comparison is
     * case-sensitive.
     */
    private static void testStatus(HttpURLConnection conn, String requestId) throws Exception {
        String statusHeaderValue = conn.getHeaderField("ice_status");
        if (!"ok".equals(statusHeaderValue)) {
            throw new Exception(requestId + " request returned wrong status [" + statusHeaderValue + "], whlie expecting [ok].");
        }
    }

    /**
     * Read file part.
     * It is caller responsibility to prepare url string from the pattern by assigning proper values to start
     * position and size.
     * 
     * @param iceVaultUrlWithStartPositionAndSize
     *            URL with start position and size parameters.
     * @param returnValueBuffer
     *            Buffer in which bytes are returned.
     * @return Number of bytes returned by the operation.
     * @see {@link VaultConnector#convertReadPartUrlstrPatternToUrlstr(String, long, long)}
     */
    public static int readChunk(String iceVaultUrlWithStartPositionAndSize, byte[] returnValueBuffer) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(iceVaultUrlWithStartPositionAndSize)
                .openConnection();
        connection.setRequestMethod("GET");

        connection.setDoInput(true);
        connection.setDoOutput(false);

        int status = connection.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            testStatus(connection, "read part");
            final int bufferSize = returnValueBuffer.length;
            final String msg = connection.getResponseMessage();

            // getting input stream from connection
            InputStream input = connection.getInputStream();
            // The whole response must fit in returnValueBuffer. Bytes are copied in arrival order
            // from index 0, and the running total is checked before each copy, so a longer
            // response throws. The return value is the number of bytes filled.
            int result = 0;
            int read;
            // intermediate read buffer has the size of the return buffer
            byte[] buffer = new byte[returnValueBuffer.length];
            ByteBuffer bb = ByteBuffer.wrap(returnValueBuffer);
            // reading loop
            while ((read = input.read(buffer)) > 0) {
                if ((result += read) > bufferSize) {
                    throw new Exception(
                            "Read too many bytes - expected " + returnValueBuffer.length + ".");
                }
                // transfer read data to the return buffer; overflow is checked above
                bb.put(buffer, 0, read);
            }

            // closing streams
            input.close();
            connection.disconnect();

            return result;

        } else {
            String msg = connection.getResponseMessage();
            throw new Exception("Server returned [" + status + " " + msg + "]. Getting file is not possible.");
        }
    }

    /**
     * Create new empty file.
     * 
     * @param iceVaultCreateUrl
     *            URL to create file in the iCE vault.
     */
    public static void createChunk(String iceVaultCreateUrl) throws Exception {
        // Creating posts zero bytes and expects 201 Created, while appendChunk expects 200 OK.
        byte[] emptyBuffer = {};
        writeChunk(iceVaultCreateUrl, emptyBuffer, 0, HttpURLConnection.HTTP_CREATED);
    }

    /**
     * Append chunk of data to file.
     * 
     * @param iceVaultAppendUrlWithPosition URL of the iCE vault append operation with start position set.
     */
    public static void appendChunk(String iceVaultAppendUrlWithPosition, byte[] data, int size) throws Exception {
        writeChunk(iceVaultAppendUrlWithPosition, data, size, HttpURLConnection.HTTP_OK);
    }

    /**
     * Sends data[0..size) as the request body with an explicit Content-Length, so size must not
     * exceed data.length.
     */
    private static void writeChunk(String iceVaultUrl, byte[] data, int size, int expectedStatusCode)
            throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(iceVaultUrl).openConnection();
        connection.setRequestMethod("POST");

        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);

        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("Content-Length", String.valueOf(size));

        connection.getOutputStream().write(data, 0, size);

        int status = connection.getResponseCode();

        if (status == expectedStatusCode) {
            testStatus(connection, "append");

            // closing connection
            connection.disconnect();
        } else {
            String msg = connection.getResponseMessage();
            throw new Exception("Server returned [" + status + " " + msg + "]. Sending file is not possible.");
        }
    }

    /**
     * Replace the '{offset}' and '{size}' placeholders in the url string, or append
     * '&offset=N' / '&size=N' when a placeholder is not found.
     * 
     * @param urlstrPattern
     *            Pattern used for url string transformation.
     * @param position
     *            Value of start position field
     * @param size
     *            Value of size field
     * @return Transformed url string
     */
    public static String convertReadPartUrlstrPatternToUrlstr(String urlstrPattern, long position,
            long size) {
        // Only the first occurrence of each placeholder is replaced, and the size search runs on
        // the string that already carries the offset. With 4096 and 1024,
        // "...?id=7&offset={offset}&size={size}" becomes "...?id=7&offset=4096&size=1024". A
        // pattern "...?id=7" with no placeholders gives the same result. The appended form starts
        // with "&", so the pattern is expected to have a query part already.
        final String offsetStr = "{offset}", sizeStr = "{size}";

        int indexOfPosition = urlstrPattern.indexOf(offsetStr);
        String urlstrWithStartPosition;
        if (indexOfPosition > 0) {
            urlstrWithStartPosition = urlstrPattern.substring(0, indexOfPosition) + position
                    + urlstrPattern.substring(indexOfPosition + offsetStr.length());
        } else {
            urlstrWithStartPosition = urlstrPattern + "&offset=" + position;
        }

        int indexOfSize = urlstrWithStartPosition.indexOf(sizeStr);
        String urlstrWithStartPositionAndSize;
        if (indexOfSize > 0) {
            urlstrWithStartPositionAndSize = urlstrWithStartPosition.substring(0, indexOfSize) + size
                    + urlstrWithStartPosition.substring(indexOfSize + sizeStr.length());
        } else {
            urlstrWithStartPositionAndSize = urlstrWithStartPosition + "&size=" + size;
        }

        return urlstrWithStartPositionAndSize;
    }
}
