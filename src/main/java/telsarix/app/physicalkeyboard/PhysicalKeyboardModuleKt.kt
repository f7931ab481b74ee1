package telsarix.app.physicalkeyboard

/**
 * Event name and payload key must match what the JS side subscribes to and reads.
 */
const val physicalKeyboardConnectionDidChange = "physicalKeyboardConnectionDidChange"
const val connectedKey = "isConnected"
