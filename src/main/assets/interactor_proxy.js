/*
 * The page's side of the app's JS bridge (app/webview/WebViewJsBridge.kt), served from the app's assets
 * wherever a page asks for interactor_proxy.js. The app calls into the page, after every page load:
 *   InteractorProxy.registerHandler({version, scheme, platform, system, app_name, fc, timezone, operator, device_model})
 * and, to answer the page:
 *   InteractorProxy.callbackHandler({name, params})
 * A page learns of both through on(name, fn) (name "registerHandler" for the first), and calls the app by
 * opening a link of the app's scheme (open(path): scheme://navigator/path), which the app's web screen routes.
 */
(function (window) {
    var handlers = {};
    var proxy = {
        // What the app told about itself; null until it has registered.
        app: null,

        on: function (name, fn) {
            handlers[name] = fn;
        },

        open: function (path) {
            window.location.href = (proxy.app ? proxy.app.scheme : "ficcaopop") + "://navigator/" + path;
        },

        registerHandler: function (info) {
            proxy.app = info;
            proxy.callbackHandler({name: "registerHandler", params: info});
        },

        callbackHandler: function (message) {
            var fn = handlers[message.name];
            if (fn) fn(message.params);
        }
    };
    window.InteractorProxy = proxy;
})(window);
