/*
 * Holds app-wide string constants for a private key, a public key and RSTAG. As const vals, they
 * are inlined wherever they are used.
 */
package com.seltevel.common.constant

object CommonConstant {
    const val priKey =
        "YOUR_PRIVATE_KEY"
    const val pubKey =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPEaBoSSdHgK32dsM4H407pOmqSliYz6qh1m5i2ZHY1rF+0ze2VAXf4d+XU4kk2L5L1itHIdxMzMoxHI+F4ZGaeETQLluDJlRpcJL+ZTjEAI6CBNtmGFCTd1QB3AHco1txch04PzMpcjLIa6WzHrI65/bF0kCmo2mQNHLQ+W5hvwIDAQAB"
    const val RSTAG = "Ql2022"

}
