/*
 * Declares an empty class with no members or behavior.
 */
package com.qualetro.home.http

class OpenDoorForPush
