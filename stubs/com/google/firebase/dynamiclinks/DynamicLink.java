// Stands in for Firebase Dynamic Links' DynamicLink builders: they collect the link parameters
// in bundles.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class DynamicLink {
    public static final class Builder {
        public final Bundle c = new Bundle();

        public Builder setLink(Uri link) {
            c.putParcelable("link", link);
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            c.putString("domainUriPrefix", domainUriPrefix);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // The task always fails with an IOException, so no success listener on it runs,
            // whereas Firebase would ask the link service for a short link.
            return Tasks.forException(new IOException("Dynamic link service unavailable"));
        }
    }

    public static final class SocialMetaTagParameters {
        public final Bundle a;

        SocialMetaTagParameters(Bundle a) {
            this.a = a;
        }

        public static final class Builder {
            public final Bundle a = new Bundle();

            public Builder setImageUrl(Uri imageUrl) {
                a.putParcelable("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(a);
            }
        }
    }

    public static final class AndroidParameters {
        public final Bundle a;

        AndroidParameters(Bundle a) {
            this.a = a;
        }

        public static final class Builder {
            private final Bundle a = new Bundle();

            public AndroidParameters build() {
                return new AndroidParameters(a);
            }
        }
    }
}
