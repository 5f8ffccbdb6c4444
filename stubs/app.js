/* Stand-in for the PLM web client: sign-in, the global header and the shared parts of every
   signed-in page. Each location is a script that adds itself to LOCATIONS:
     LOCATIONS[name] = { title: 'Shown title', body: function () { return html; },
                         commands: function () { return [command, ...]; }, tabs: ['Tab', ...] };
   A command is { title: 'Add', run: function () {...}, disabled: false } or a group
   { title: 'Pin', group: [command, ...] } whose entries show in a pop-up.
   Every change of state calls render(), which builds the page anew from DATA and state. */
var state = { user: null, location: null, loginError: '', notice: '', popup: -1, topTab: '' };
// A location with `tile: true` (or `tile: 'Caption'`) gets a tile on Home that opens it (home.js;
// no edit there needed). It may also give `pin()` / `open(id)` to pin its selected object as a
// Home tile (see home.js).
var LOCATIONS = {};
// Hooks of other scripts: HEADER_PARTS are functions returning markup put inside the global header
// (global search: home.js; global navigation and user panel: user.js); COMMON_COMMANDS are functions
// returning a command that every location's primary toolbar shows after its own (Pin: home.js);
// SIGN_IN_HOOKS are called with the user on each sign-in (user.js).
var HEADER_PARTS = [], COMMON_COMMANDS = [], SIGN_IN_HOOKS = [];
var HOME_TITLE = 'Teamcenter';
var shownCommands = [];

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
    SIGN_IN_HOOKS.forEach(function (hook) { hook(user); });
    go('Home');
  } else {
    state.loginError = 'Sign-in failed: the user ID or the password is invalid.';
    render();
  }
}

function go(location) {
  var loc = LOCATIONS[location] || {};
  state.location = location;
  state.popup = -1;
  state.topTab = loc.tabs ? loc.tabs[0] : '';
  render();
}

function notify(message) {
  state.notice = message;
}

function header() {
  var loc = LOCATIONS[state.location] || {};
  return '<div id="globalHeader">' +
    '<span id="locationTitle">' + esc(loc.title || HOME_TITLE) + '</span>' +
    HEADER_PARTS.map(function (part) { return part(); }).join('') + topTabs(loc) +
    '<div id="glbProgressBar" class="progress-bar hidden"></div></div>' +
    '<div id="notyBar"><span class="noty-msg">' + esc(state.notice) + '</span></div>';
}

function cmdButton(cmd, cls, onclick) {
  return '<button class="' + cls + (cmd.disabled ? ' disabled' : '') + '" title="' + esc(cmd.title) +
    '" onclick="' + onclick + '">' + esc(cmd.title) + '</button>';
}

function primaryToolbar(loc) {
  shownCommands = (loc.commands ? loc.commands() : []).concat(COMMON_COMMANDS.map(function (c) { return c(); }));
  var html = '<div id="primaryToolbar">';
  shownCommands.forEach(function (cmd, i) {
    html += cmdButton(cmd, cmd.group ? 'cmd cmd-group' : 'cmd', 'runCmd(' + i + ')');
  });
  html += '</div>';
  if (state.popup >= 0 && shownCommands[state.popup]) {
    html += '<div id="cmdPopup">';
    shownCommands[state.popup].group.forEach(function (sub, j) {
      html += cmdButton(sub, 'popup-cmd', 'runSubCmd(' + state.popup + ',' + j + ')');
    });
    html += '</div>';
  }
  return html;
}

function runCmd(i) {
  var cmd = shownCommands[i];
  if (cmd.disabled) return;
  if (cmd.group) {
    state.popup = state.popup === i ? -1 : i;
  } else {
    state.popup = -1;
    cmd.run();
  }
  render();
}

function runSubCmd(i, j) {
  var sub = shownCommands[i].group[j];
  if (sub.disabled) return;
  state.popup = -1;
  sub.run();
  render();
}

function topTabs(loc) {
  var html = '<div id="topTabs">';
  (loc.tabs || []).forEach(function (tab) {
    html += '<button class="top-tab' + (tab === state.topTab ? ' selected' : '') + '" title="' + esc(tab) +
      '" onclick="state.topTab=this.title;render()">' + esc(tab) + '</button>';
  });
  return html + '</div>';
}

function render() {
  var root = document.getElementById('root');
  if (!state.user) {
    root.innerHTML = loginPage();
    return;
  }
  var loc = LOCATIONS[state.location] || {};
  root.innerHTML = header() + primaryToolbar(loc) +
    '<div id="main">' + (loc.body ? loc.body() : '') + '</div>' +
    (window.panelHtml ? panelHtml() : '');  // the side panel of stubs/panel.js, while open
}

LOCATIONS.Home = { title: HOME_TITLE };
window.onload = render;
