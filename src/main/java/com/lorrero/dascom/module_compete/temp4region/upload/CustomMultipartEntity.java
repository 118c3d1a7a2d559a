/*
 * Counts upload progress. writeTo wraps the destination stream in a CountingOutputStream before
 * the multipart body is written to it. After every write, that stream adds the written length to a
 * running total and passes the new total to the listener. The listener therefore sees a rising
 * cumulative byte count, on whatever thread writes the entity.
 */
package com.lorrero.dascom.module_compete.temp4region.upload;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A multipart upload body (httpmime) that tells a listener how many bytes have been written so
 * far, for the upload's progress.
 */
public class CustomMultipartEntity extends MultipartEntity {

    /**
     * Must not be null: each write calls it without a check.
     */
    private final ProgressListener listener;

    public CustomMultipartEntity(ProgressListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // A new counter is made for each writeTo call, so writing the entity a second time counts
        // again from zero.
        super.writeTo(new CountingOutputStream(outstream, listener));
    }

    public interface ProgressListener {
        void transferred(long num);
    }

    private static class CountingOutputStream extends FilterOutputStream {
        private final ProgressListener listener;
        private long transferred;

        CountingOutputStream(OutputStream out, ProgressListener listener) {
            super(out);
            this.listener = listener;
        }

        /**
         * The chunk goes straight through; FilterOutputStream's own version would send it byte by
         * byte through write(int). Bytes are counted only after a write succeeds: chunks of 4096
         * and 100 bytes report 4096, then 4196.
         */
        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            transferred += len;
            listener.transferred(transferred);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            transferred++;
            listener.transferred(transferred);
        }
    }
}
