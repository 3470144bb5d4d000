package client

/**
 * The settings a ClientProvider is built with.
 */
class ClientConfig
