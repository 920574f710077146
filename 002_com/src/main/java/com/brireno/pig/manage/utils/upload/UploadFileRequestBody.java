/*
 * Wraps a file in an OkHttp request body that reports upload progress. The inner body does the
 * actual writing. writeTo places a CountingSink between that body and the network sink. Each chunk
 * written makes the sink add its size and pass the running total and the file length to the
 * FileUploadObserver, which turns them into a percentage.
 */
package com.brireno.pig.manage.utils.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody<T> extends RequestBody {

    //实际的待包装请求体
    private RequestBody mRequestBody;
    private FileUploadObserver<T> fileUploadObserver;

    public UploadFileRequestBody(File photo, FileUploadObserver<T> fileUploadObserver) {
        // The content length comes from this file-backed body, so it is the file size used as the
        // progress denominator.
        mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        this.fileUploadObserver = fileUploadObserver;
    }

    //重写调用实际的请求体的contentType
    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    //重写调用实际的请求体的contentLength
    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // A new CountingSink is made for each writeTo call, so the byte count starts again at zero
        // every time the body is written.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        //写入
        mRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            // The count is added only after the delegate write returns; an IOException there skips
            // the progress report.
            bytesWritten += byteCount;
            if (fileUploadObserver != null) {
                // This contentLength() call resolves to the enclosing body's length, which is the
                // file size.
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
