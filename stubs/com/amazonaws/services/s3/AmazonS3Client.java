// Stands in for the AWS SDK's S3 client: putObject stores the file on this machine, under the
// folder named by the setting app.s3.dir (default <tmp>/s3), at <bucket>/<key>; getResourceUrl
// answers that file's URL.
package com.amazonaws.services.s3;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AmazonS3Client {
    private File target(String bucket, String key) {
        String root = System.getProperty("app.s3.dir", new File(System.getProperty("java.io.tmpdir"), "s3").getPath());
        return new File(new File(root, bucket), key);
    }

    public void putObject(String bucket, String key, File file) throws IOException {
        File dest = target(bucket, key);
        dest.getParentFile().mkdirs();
        Files.copy(file.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public String getResourceUrl(String bucket, String key) {
        return target(bucket, key).toURI().toString();
    }
}
