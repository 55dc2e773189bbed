/*
 * Declares an empty class with no members or behaviour.
 */
package com.qualetro.home.http

class MyRoomDel
