package client

import android.content.Context
import javax.inject.Provider

/**
 * The client component: the application context and its settings, read when first needed.
 */
class ClientProvider(val context: Context, val config: Provider<ClientConfig>)
