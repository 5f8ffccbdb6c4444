/* Stand-in for the PLM web client: sign-in, the global header and the shared parts of every
   signed-in page. Each location is a script that adds itself to LOCATIONS. Every change of state
   calls render(), which builds the page anew from DATA and state. */
var state = { user: null, location: null, loginError: '', notice: '' };
var LOCATIONS = {};
var HOME_TITLE = 'Teamcenter';

function esc(text) {
  return String(text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;')
    .replace(/"/g, '&quot;').replace(/'/g, '&#39;');
}

function loginPage() {
  return '<div id="loginForm">' +
    '<input id="userName" type="text" placeholder="User Name">' +
    '<input id="password" type="password" placeholder="Password">' +
    '<button id="signIn" onclick="signIn()">Sign In</button>' +
    '<div id="loginError">' + esc(state.loginError) + '</div>' +
    '<div id="progressBar" class="progress-bar hidden"></div></div>';
}

function signIn() {
  var id = document.getElementById('userName').value;
  var pwd = document.getElementById('password').value;
  var user = DATA.users.filter(function (u) { return u.id === id && u.password === pwd; })[0];
  if (user) {
    state.user = user;
    state.loginError = '';
    go('Home');
  } else {
    state.loginError = 'Sign-in failed: the user ID or the password is invalid.';
    render();
  }
}

function go(location) {
  state.location = location;
  render();
}

function notify(message) {
  state.notice = message;
}

function header() {
  var loc = LOCATIONS[state.location] || {};
  return '<div id="globalHeader">' +
    '<span id="locationTitle">' + esc(loc.title || HOME_TITLE) + '</span>' +
    '<div id="glbProgressBar" class="progress-bar hidden"></div></div>' +
    '<div id="notyBar"><span class="noty-msg">' + esc(state.notice) + '</span></div>';
}

function render() {
  var root = document.getElementById('root');
  if (!state.user) {
    root.innerHTML = loginPage();
    return;
  }
  var loc = LOCATIONS[state.location];
  root.innerHTML = header() + '<div id="main">' + (loc && loc.body ? loc.body() : '') + '</div>';
}

LOCATIONS.Home = { title: HOME_TITLE };
window.onload = render;
