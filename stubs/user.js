/* Stand-in for the PLM web client: the global navigation (inside the global header) with its
   commands and the user link, the user panel that the link opens and closes, and the user's
   Profile location.
   - The session (group, role, revision rule, project, theme) starts from the user's data on each
     sign-in; the notification bar then names it: "Signed in. Session: <name>_<group>_<role>_
     <yyyy-MM-dd>_<HH:mm>".
   - The user panel shows the user's name, and links for group, role, revision rule and project
     (two project links: the project or "No Project", and a "Change" arrow); a link opens a pop-up
     of the choices (the current one has class "selected"); choosing one changes the session and
     closes the panel, as does a click on the user link. Its buttons open the Profile or sign out.
   - Profile: title = the user's name; the user's session values and the theme list.
   Groups, roles, revision rules, projects and themes come from DATA. */
var us = { session: null, panel: false, popup: '' };

function startSession(user) {
  var now = new Date();
  var two = function (n) { return (n < 10 ? '0' : '') + n; };
  us.session = { group: user.group, role: user.role, revRule: DATA.revisionRules[0], project: '',
    theme: DATA.themes[0] };
  us.panel = false;
  us.popup = '';
  notify('Signed in. Session: ' + [user.name, user.group, user.role,
    now.getFullYear() + '-' + two(now.getMonth() + 1) + '-' + two(now.getDate()),
    two(now.getHours()) + ':' + two(now.getMinutes())].join('_'));
}

function groupRoles() {
  return DATA.groups.filter(function (g) { return g.name === us.session.group; })[0].roles;
}

// The choices of a pop-up and the session field each one sets.
var USER_POPUPS = {
  group: { field: 'group', options: function () { return DATA.groups.map(function (g) { return g.name; }); } },
  role: { field: 'role', options: groupRoles },
  revRule: { field: 'revRule', options: function () { return DATA.revisionRules; } },
  project: { field: 'project', options: function () { return ['No Project'].concat(DATA.projects); } }
};

function userLink(id, popup, text) {
  return '<a id="' + id + '" class="user-opt-link" onclick="openUserPopup(\'' + popup + '\')">' + esc(text) + '</a>';
}

function userPanel() {
  var s = us.session;
  var html = '<div id="userPanel"><span id="userPanelName">' + esc(state.user.name) + '</span>' +
    '<div>Group: ' + userLink('groupLink', 'group', s.group) + '</div>' +
    '<div>Role: ' + userLink('roleLink', 'role', s.role) + '</div>' +
    '<div>Revision Rule: ' + userLink('revRuleLink', 'revRule', s.revRule) + '</div>' +
    '<div>Project: <a class="project-link" onclick="openUserPopup(\'project\')">' + esc(s.project || 'No Project') +
    '</a> <a class="project-link" title="Change" onclick="openUserPopup(\'project\')">&#9662;</a></div>';
  if (us.popup) {
    var p = USER_POPUPS[us.popup];
    var current = s[p.field] || 'No Project';
    html += '<ul id="userPopup">';
    p.options().forEach(function (opt, i) {
      html += '<li><a class="popup-opt' + (opt === current ? ' selected' : '') + '" title="' + esc(opt) +
        '" onclick="chooseUserOption(' + i + ')">' + esc(opt) + '</a></li>';
    });
    html += '</ul>';
  }
  return html + '<button class="user-cmd" title="Profile" onclick="openProfile()">Profile</button>' +
    '<button class="user-cmd" title="Signout" onclick="signOut()">Sign Out</button></div>';
}

function globalNavHtml() {
  return '<div id="globalNav"><button class="cmd" title="Home" onclick="go(\'Home\')">Home</button>' +
    '<a id="userLink" onclick="toggleUserPanel()">' + esc(state.user.name) + '</a>' +
    (us.panel ? userPanel() : '') + '</div>';
}

function toggleUserPanel() {
  us.panel = !us.panel;
  us.popup = '';
  render();
}

function openUserPopup(popup) {
  us.popup = us.popup === popup ? '' : popup;
  render();
}

function chooseUserOption(i) {
  var p = USER_POPUPS[us.popup];
  var opt = p.options()[i];
  us.session[p.field] = opt === 'No Project' ? '' : opt;
  if (p.field === 'group' && groupRoles().indexOf(us.session.role) < 0) us.session.role = groupRoles()[0];
  notify(p.field === 'revRule' ? 'Revision rule changed to ' + opt + '.' :
    'The ' + p.field + ' is now ' + opt + '.');
  us.panel = false;
  us.popup = '';
  render();
}

function openProfile() {
  us.panel = false;
  us.popup = '';
  go('Profile');
}

function signOut() {
  state.user = null;
  state.location = null;
  state.notice = '';
  us.session = null;
  render();
}

function chooseTheme(theme) {
  us.session.theme = theme;
  notify('Theme changed to ' + theme + '.');
  render();
}

SIGN_IN_HOOKS.push(startSession);
HEADER_PARTS.push(globalNavHtml);

LOCATIONS.Profile = {
  get title() { return state.user ? state.user.name : ''; },
  tile: 'Profile',
  body: function () {
    var s = us.session;
    var html = '<table id="profile">';
    [['User ID', state.user.id], ['Name', state.user.name], ['Group', s.group], ['Role', s.role],
      ['Revision Rule', s.revRule], ['Project', s.project || 'No Project']].forEach(function (row) {
      html += '<tr><th>' + esc(row[0]) + '</th><td>' + esc(row[1]) + '</td></tr>';
    });
    html += '</table><div>Theme:</div><ul id="themeList">';
    DATA.themes.forEach(function (t) {
      html += '<li class="theme-opt' + (t === s.theme ? ' selected' : '') + '" title="' + esc(t) +
        '" onclick="chooseTheme(this.title)">' + esc(t) + '</li>';
    });
    return html + '</ul>';
  }
};

document.head.insertAdjacentHTML('beforeend', '<style>' +
  '#globalNav { display: inline-block; margin-left: 16px; }' +
  '#userLink, .user-opt-link, .project-link, .popup-opt, .theme-opt { cursor: pointer; text-decoration: underline; }' +
  '#userPanel { background: #fff; color: #000; border: 1px solid #999; padding: 4px; }' +
  '#userPopup, #themeList { list-style: none; margin: 0; padding: 2px 8px; }' +
  '</style>');
