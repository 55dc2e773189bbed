/*
 * Pairs each house state with the single-letter key the server sends and a readable description.
 */
package com.qualetro.home.model

/*
            	P:审核中,
				H:已失效,
				E:已过期,
				N:正常,
				B:已停用
 */

enum class HouseStatus(var stateKey: String, var description: String? = null) {
    Pending("P", "审核中"),
    Invalid("H", "已失效"),
    Expire("E", "已过期"),
    Normal("N", "正常"),
    Blocked("B", "已停用"),
    Unknown("", ""),
}
